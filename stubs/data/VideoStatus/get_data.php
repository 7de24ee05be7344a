{
  "data": [
    {
      "name": "Mazhayude Pranayam",
      "thumb": "https://localhost/thumbs/status1.png",
      "video": "https://localhost/videos/vs1.mp4"
    },
    {
      "name": "Snehathinte Theeram",
      "thumb": "https://localhost/thumbs/status2.png",
      "video": "https://localhost/videos/vs2.mp4"
    },
    {
      "name": "Ormakalude Nilavu",
      "thumb": "https://localhost/thumbs/status3.png",
      "video": "https://localhost/videos/vs3.mp4"
    },
    {
      "name": "Kayal Kaattu",
      "thumb": "https://localhost/thumbs/status4.png",
      "video": "https://localhost/videos/vs4.mp4"
    },
    {
      "name": "Ponnonam Vibes",
      "thumb": "https://localhost/thumbs/status5.png",
      "video": "https://localhost/videos/vs5.mp4"
    },
    {
      "name": "Chemmanam Sandhya",
      "thumb": "https://localhost/thumbs/status1.png",
      "video": "https://localhost/videos/vs6.mp4"
    },
    {
      "name": "Pookkalam Chiri",
      "thumb": "https://localhost/thumbs/status2.png",
      "video": "https://localhost/videos/vs7.mp4"
    },
    {
      "name": "Kootukaran Vaakku",
      "thumb": "https://localhost/thumbs/status3.png",
      "video": "https://localhost/videos/vs8.mp4"
    },
    {
      "name": "Thira Paadunnu",
      "thumb": "https://localhost/thumbs/status4.png",
      "video": "https://localhost/videos/vs9.mp4"
    },
    {
      "name": "Ammayude Tharattu",
      "thumb": "https://localhost/thumbs/status5.png",
      "video": "https://localhost/videos/vs10.mp4"
    },
    {
      "name": "Nila Mazha",
      "thumb": "https://localhost/thumbs/status1.png",
      "video": "https://localhost/videos/vs11.mp4"
    },
    {
      "name": "Vazhiyorathe Poovu",
      "thumb": "https://localhost/thumbs/status2.png",
      "video": "https://localhost/videos/vs12.mp4"
    },
    {
      "name": "Kaathirippu",
      "thumb": "https://localhost/thumbs/status3.png",
      "video": "https://localhost/videos/vs13.mp4"
    }
  ]
}
