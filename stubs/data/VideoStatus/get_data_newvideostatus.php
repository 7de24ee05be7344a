{
  "data": [
    {
      "name": "Puthiya Mazhayude Pranayam",
      "thumb": "https://localhost/thumbs/status3.png",
      "video": "https://localhost/videos/nvs1.mp4",
      "category": "Love"
    },
    {
      "name": "Puthiya Snehathinte Theeram",
      "thumb": "https://localhost/thumbs/status4.png",
      "video": "https://localhost/videos/nvs2.mp4",
      "category": "Friendship"
    },
    {
      "name": "Puthiya Ormakalude Nilavu",
      "thumb": "https://localhost/thumbs/status5.png",
      "video": "https://localhost/videos/nvs3.mp4",
      "category": "Sad"
    },
    {
      "name": "Puthiya Kayal Kaattu",
      "thumb": "https://localhost/thumbs/status1.png",
      "video": "https://localhost/videos/nvs4.mp4",
      "category": "Festival"
    },
    {
      "name": "Puthiya Ponnonam Vibes",
      "thumb": "https://localhost/thumbs/status2.png",
      "video": "https://localhost/videos/nvs5.mp4",
      "category": "Family"
    },
    {
      "name": "Puthiya Chemmanam Sandhya",
      "thumb": "https://localhost/thumbs/status3.png",
      "video": "https://localhost/videos/nvs6.mp4",
      "category": "Love"
    },
    {
      "name": "Puthiya Pookkalam Chiri",
      "thumb": "https://localhost/thumbs/status4.png",
      "video": "https://localhost/videos/nvs7.mp4",
      "category": "Friendship"
    },
    {
      "name": "Puthiya Kootukaran Vaakku",
      "thumb": "https://localhost/thumbs/status5.png",
      "video": "https://localhost/videos/nvs8.mp4",
      "category": "Sad"
    },
    {
      "name": "Puthiya Thira Paadunnu",
      "thumb": "https://localhost/thumbs/status1.png",
      "video": "https://localhost/videos/nvs9.mp4",
      "category": "Festival"
    },
    {
      "name": "Puthiya Ammayude Tharattu",
      "thumb": "https://localhost/thumbs/status2.png",
      "video": "https://localhost/videos/nvs10.mp4",
      "category": "Family"
    },
    {
      "name": "Puthiya Nila Mazha",
      "thumb": "https://localhost/thumbs/status3.png",
      "video": "https://localhost/videos/nvs11.mp4",
      "category": "Love"
    },
    {
      "name": "Puthiya Vazhiyorathe Poovu",
      "thumb": "https://localhost/thumbs/status4.png",
      "video": "https://localhost/videos/nvs12.mp4",
      "category": "Friendship"
    },
    {
      "name": "Puthiya Kaathirippu",
      "thumb": "https://localhost/thumbs/status5.png",
      "video": "https://localhost/videos/nvs13.mp4",
      "category": "Sad"
    }
  ]
}
